/*
 * Describes one flashing-cell step: the current cell, the previous cell and the cells that follow.
 */
package kitty.one.stroke.cute.business.draw.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪动的方块任务
 */

public class RectTask {
    //当前位置
    public int cur;
    //前一个位置
    public int pre;
    //后置位置
    public List<Integer> postList;
    //是否来自撤销栈
    public boolean fromCancelStack;

    public static RectTask newInstance(int cur, int pre, List<Integer> postList) {
        RectTask task = new RectTask();
        task.cur = cur;
        task.pre = pre;
        // The caller's list is copied into a new list, so later changes to it don't reach the
        // task; a null list throws here.
        task.postList = new ArrayList<>();
        task.postList.addAll(postList);

        return task;
    }
}
