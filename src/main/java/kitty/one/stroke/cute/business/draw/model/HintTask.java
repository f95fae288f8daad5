/*
 * Pairs a hint's grid position with an alpha value, which newInstance leaves at 0.
 */
package kitty.one.stroke.cute.business.draw.model;

/**
 * 提示任务
 */

public class HintTask {

    public int position;
    public int alpha;

    public static HintTask newInstance(int position) {
        HintTask task = new HintTask();
        task.position = position;
        return task;
    }

}
