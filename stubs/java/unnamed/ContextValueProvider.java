/*
 * Stand-in for the module provider of Context in the Dagger-built graph of
 * unnamed/ProvidingFactory, whose library is not part of this build. It provides the value it was
 * built with.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public class ContextValueProvider implements Provider<Context> {
    private final Context value;

    public ContextValueProvider(Context value) {
        this.value = value;
    }

    public Context provideContext() {
        return value;
    }

    @Override
    public Context get() {
        return provideContext();
    }
}
