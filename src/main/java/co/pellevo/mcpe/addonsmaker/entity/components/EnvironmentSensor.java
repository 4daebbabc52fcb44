/*
 * Wraps a single OnEnvironment event, null until it is set.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnEnvironment;

public class EnvironmentSensor {
    OnEnvironment on_environment;

    public OnEnvironment getOn_environment() {
        return on_environment;
    }

    public void setOn_environment(OnEnvironment on_environment) {
        this.on_environment = on_environment;
    }
}
