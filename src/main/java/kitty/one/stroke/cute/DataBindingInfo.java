/*
 * Declares an empty class with no fields or methods.
 */
package kitty.one.stroke.cute;

public class DataBindingInfo {
}
