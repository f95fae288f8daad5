/*
 * Field-less marker type; only its class carries any meaning.
 */
package kitty.one.stroke.cute.common.model.event;

public class FootMarkChangedEvent {}
