/*
 * Empty class with no fields or methods, meaningful only by type.
 */
package kitty.one.stroke.cute.common.model.event;

public class SwitchLevelEvent {}
