package kitty.one.stroke.cute.common.model.event;

//当章节全部关卡被通关后触发
public class ChapterPassAllLevelEvent {
}
