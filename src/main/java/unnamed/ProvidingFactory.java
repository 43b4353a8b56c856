package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProvidingFactory implements InstanceFactory {

    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<Executor> ioExecutorProvider;
    public final ValueProvider<Executor> backgroundExecutorProvider;
    public final ValueProvider<ScheduledExecutorService> scheduledExecutorProvider;
    public final ValueProvider<ComponentConfig> configProvider;
    public final ValueProvider<ComponentState> stateProvider;
    public final ValueProvider<ComponentListener> listenerProvider;
    public final ValueProvider<ComponentTracker> trackerProvider;
    public final ValueProvider<View> viewProvider;
    public final ValueProvider<ComponentReporter> reporterProvider;
    public final ValueProvider<ComponentCallbacks> callbacksProvider;
    public final ValueProvider<ComponentSession> sessionProvider;

    public ProvidingFactory(ValueProvider<Context> contextProvider, ValueProvider<Executor> ioExecutorProvider, ValueProvider<Executor> backgroundExecutorProvider, ValueProvider<ScheduledExecutorService> scheduledExecutorProvider, ValueProvider<ComponentConfig> configProvider, ValueProvider<ComponentState> stateProvider, ValueProvider<ComponentListener> listenerProvider, ValueProvider<ComponentTracker> trackerProvider, ValueProvider<View> viewProvider, ValueProvider<ComponentReporter> reporterProvider, ValueProvider<ComponentCallbacks> callbacksProvider, ValueProvider<ComponentSession> sessionProvider) {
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
    public final Object create() {
        Context context = ((ContextValueProvider) this.contextProvider).provideContext();
        SharedService app = SharedInstances.instance;
        Checks.checkNotNull(app);
        Executor executor = this.backgroundExecutorProvider.get();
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
