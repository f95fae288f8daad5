/*
 * Room entity for one level row, keyed by lId. It holds row and col counts, a start position, and
 * two integer lists, emptyPosition and answer, which are stored as JSON TEXT via RoomModelConvert.
 * A static helper maps an index to one of six fixed colors.
 */
package kitty.one.stroke.cute.common.db;

import android.graphics.Color;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
public class LevelInfo {

  /**
   * lId is the primary key, so each id maps to at most one row.
   */
  @PrimaryKey
  @ColumnInfo(name = "lId")
  private int lId;
  private int row;
  private int col;
  private int startPosition;
  private List<Integer> emptyPosition;
  private List<Integer> answer;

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

  public int getLId() {
    return lId;
  }

  public void setLId(int lId) {
    this.lId = lId;
  }

  public void setRow(int row) {
    this.row = row;
  }

  public void setCol(int col) {
    this.col = col;
  }

  public void setStartPosition(int startPosition) {
    this.startPosition = startPosition;
  }

  public void setEmptyPosition(List<Integer> emptyPosition) {
    this.emptyPosition = emptyPosition;
  }

  public void setAnswer(List<Integer> answer) {
    this.answer = answer;
  }

  /**
   * Cycles through six colors by index modulo 6; for example, index 7 gives 7 % 6 = 1, the second
   * color. The index must be non-negative because Java's % keeps the sign of its left operand.
   */
  public static int getPathColor(int index) {
    int[] colors = new int[]{Color.parseColor("#E966AD"),
        Color.parseColor("#B36EEA"), Color.parseColor("#B67961"),
        Color.parseColor("#39C4C2"), Color.parseColor("#EB806C"),
        Color.parseColor("#658FEE")};
    return colors[index % 6];
  }
}
