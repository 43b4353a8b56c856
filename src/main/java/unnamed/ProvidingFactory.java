/*
 * Provider that assembles a new ProvidedComponent on each get call from twelve injected providers
 * plus a shared service read from a static field. The constructor only stores the providers. Every
 * value is pulled when get runs, some through concrete provider types rather than Provider.get.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Nothing is cached here, so each get returns a separate ProvidedComponent.
 */
public final class ProvidingFactory implements Provider<Object> {

    public final Provider<Context> contextProvider;
    public final Provider<Executor> ioExecutorProvider;
    public final Provider<Executor> backgroundExecutorProvider;
    public final Provider<ScheduledExecutorService> scheduledExecutorProvider;
    public final Provider<ComponentConfig> configProvider;
    public final Provider<ComponentState> stateProvider;
    public final Provider<ComponentListener> listenerProvider;
    public final Provider<ComponentTracker> trackerProvider;
    public final Provider<View> viewProvider;
    public final Provider<ComponentReporter> reporterProvider;
    public final Provider<ComponentCallbacks> callbacksProvider;
    public final Provider<ComponentSession> sessionProvider;

    /**
     * Only stores the providers; none of them is called until get.
     */
    public ProvidingFactory(Provider<Context> contextProvider, Provider<Executor> ioExecutorProvider, Provider<Executor> backgroundExecutorProvider, Provider<ScheduledExecutorService> scheduledExecutorProvider, Provider<ComponentConfig> configProvider, Provider<ComponentState> stateProvider, Provider<ComponentListener> listenerProvider, Provider<ComponentTracker> trackerProvider, Provider<View> viewProvider, Provider<ComponentReporter> reporterProvider, Provider<ComponentCallbacks> callbacksProvider, Provider<ComponentSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.listenerProvider = listenerProvider;
        this.trackerProvider = trackerProvider;
        this.viewProvider = viewProvider;
        this.reporterProvider = reporterProvider;
        this.callbacksProvider = callbacksProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // The context, config and state providers are cast to concrete provider types and their
        // provide methods are called directly. A different Provider implementation fails with
        // ClassCastException, but only when get runs.
        Context context = ((ContextValueProvider) this.contextProvider).provideContext();
        // Read from a static field each time get runs; requireNonNull makes get throw
        // NullPointerException if that field has not been set yet.
        SharedService app = SharedInstances.instance;
        Objects.requireNonNull(app);
        // This background executor is what the component receives as its executor argument.
        Executor executor = this.backgroundExecutorProvider.get();
        // Providers that create objects on each call give every component its own listener,
        // tracker, view, reporter and callbacks. The session is always a newly constructed
        // ComponentSession.
        return new ProvidedComponent(
                context,
                app,
                executor,
                this.scheduledExecutorProvider.get(),
                ((ConfigValueProvider) this.configProvider).provideConfig(),
                ((StateValueProvider) this.stateProvider).provideState(),
                this.listenerProvider.get(),
                this.trackerProvider.get(),
                this.viewProvider.get(),
                this.reporterProvider.get(),
                this.callbacksProvider.get(),
                new ComponentSession(),
                null
        );
    }
}
