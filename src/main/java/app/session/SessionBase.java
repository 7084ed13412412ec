/*
 * An abstract base for SessionService implementations; it declares no members of its own.
 */
package app.session;

import services.SessionService;

public abstract class SessionBase implements SessionService {
}
