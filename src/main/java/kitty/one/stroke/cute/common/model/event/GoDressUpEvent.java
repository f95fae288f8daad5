package kitty.one.stroke.cute.common.model.event;

/**
 * 去换装
 */
public class GoDressUpEvent {}
