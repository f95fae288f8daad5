/*
 * Field-less class whose instances signal only through their type.
 */
package kitty.one.stroke.cute.common.model.event;

public class ChapterLevelClickEvent {}
