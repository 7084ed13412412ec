/*
 * Names each known tip kind and binds it to a handler class; ImpressionRecord and TipRecord parse
 * stored names back through valueOf.
 */
package tips;

import app.support.AppHelper;
import app.support.AuthUtils;
import app.support.CredentialUtils;
import app.support.ResourceUtils;

public enum TipType {
    REMEMBER_TO_REPORT_FRAUD(AuthUtils.class),
    SHARE_APP_WITH_FRIENDS(AppHelper.class),
    VISIT_AGENT_FORUM(ResourceUtils.class),
    VISIT_MARKETPLACE(CredentialUtils.class);

    public final Class handlerClass;

    TipType(Class clazz) {
        this.handlerClass = clazz;
    }
}
