/*
 * Holds one puzzle level's grid: its size, hole cells, start cell and expected answer, plus a
 * static lookup that picks a path colour by index.
 */
package kitty.one.stroke.cute.common.model.game;

import android.graphics.Color;

import java.util.List;

public class LevelInfo {

    private int id; //关卡Id
    private int row; //行数
    private int col; //列数
    private List<Integer> emptyPosition; // 空洞位置
    private List<Integer> answer; // 正确答案
    private int startPosition; //开始位置

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public List<Integer> getEmptyPosition() {
        return emptyPosition;
    }

    public List<Integer> getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The index wraps around the six-entry palette, so index 7 gives the second colour (7 % 6 =
     * 1). The array is rebuilt and every string is parsed again on each call.
     */
    static public int getPathColor(int index) {
        int[] colors = new int[]{
                Color.parseColor("#E966AD"),
                Color.parseColor("#B36EEA"),
                Color.parseColor("#B67961"),
                Color.parseColor("#39C4C2"),
                Color.parseColor("#EB806C"),
                Color.parseColor("#658FEE"),
        };
        return colors[index % colors.length];
    }
}
