/*
 * Event carrying one int position, stored unchecked in a public field.
 */
package kitty.one.stroke.cute.common.model.event;

/**
 * 刷新某一章节
 */
public class RefreshChapterEvent {
    public int position;

    public RefreshChapterEvent(int position) {
        this.position = position;
    }
}
