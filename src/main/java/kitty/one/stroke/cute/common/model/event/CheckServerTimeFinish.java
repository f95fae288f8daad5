/*
 * Empty class with no data; an instance means something only by type.
 */
package kitty.one.stroke.cute.common.model.event;

public class CheckServerTimeFinish {

}
