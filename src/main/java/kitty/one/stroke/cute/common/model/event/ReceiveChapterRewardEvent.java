package kitty.one.stroke.cute.common.model.event;

//领取章节奖励事件
public class ReceiveChapterRewardEvent {
}
