/*
 * Event wrapping the Level passed to its constructor in a public field.
 */
package kitty.one.stroke.cute.common.model.event;

import kitty.one.stroke.cute.common.model.user.Level;

public class PassLevelEvent {
    public Level level;

    public PassLevelEvent(Level level) {
        this.level = level;
    }
}
