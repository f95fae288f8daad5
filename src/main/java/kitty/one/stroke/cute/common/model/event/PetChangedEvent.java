package kitty.one.stroke.cute.common.model.event;

/**
 * 宠物切换事件
 */
public class PetChangedEvent {}
