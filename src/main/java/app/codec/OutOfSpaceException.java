package app.codec;

import java.io.IOException;

/**
 * Indicates that a CodedOutputStream wrapping a flat byte array
 * ran out of space.
 */
public final class OutOfSpaceException extends IOException {
  public OutOfSpaceException(String message, Throwable cause) {
    super(message, cause);
  }

  public OutOfSpaceException(String message) {
    super(message);
  }

  /**
   * The index error is kept as the cause, so its stack trace survives.
   */
  public OutOfSpaceException(IndexOutOfBoundsException e) {
    this("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
  }

  public OutOfSpaceException(String explanation, IndexOutOfBoundsException e) {
    // With explanation "pos 5" the message ends "...ran out of space.: pos 5".
    super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(explanation), e);
  }
}
