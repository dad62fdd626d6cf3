package app.media;

import java.io.Serializable;

/**
 * Serializable marker with no fields, so serializing it carries no data.
 */
public class EmptySerializable implements Serializable {

}
