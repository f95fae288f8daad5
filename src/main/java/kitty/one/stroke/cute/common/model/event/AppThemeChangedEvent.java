package kitty.one.stroke.cute.common.model.event;

/**
 * 皮肤切换事件
 */
public class AppThemeChangedEvent {}
