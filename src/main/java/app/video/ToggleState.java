package app.video;

import java.io.Serializable;

/**
 * Serializable, so it can be passed in an Intent or Bundle. enabled starts false.
 */
public class ToggleState implements Serializable {

    public boolean enabled;

}
