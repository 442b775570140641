/*
 * Holds one fixed action name string, assigned in the constructor.
 */
package app.actions;

import g.i.b.h_2;

public final class ServiceActionKey extends h_2 {
    public final String actionName;

    public ServiceActionKey() {
        actionName = "action_service";
    }
}
