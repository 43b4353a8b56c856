/*
 * Stand-in for the component that unnamed/ProvidingFactory builds in its Dagger-built graph, whose
 * library is not part of this build. It holds what the factory gives it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProvidedComponent {
    public final Context context;
    public final SharedService sharedService;
    public final Executor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final ComponentConfig config;
    public final ComponentState state;
    public final ComponentListener listener;
    public final ComponentTracker tracker;
    public final View view;
    public final ComponentReporter reporter;
    public final ComponentCallbacks callbacks;
    public final ComponentSession session;
    public final Object extra;

    public ProvidedComponent(Context context, SharedService sharedService, Executor executor, ScheduledExecutorService scheduledExecutor,
                             ComponentConfig config, ComponentState state, ComponentListener listener, ComponentTracker tracker, View view,
                             ComponentReporter reporter, ComponentCallbacks callbacks, ComponentSession session, Object extra) {
        this.context = context;
        this.sharedService = sharedService;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.config = config;
        this.state = state;
        this.listener = listener;
        this.tracker = tracker;
        this.view = view;
        this.reporter = reporter;
        this.callbacks = callbacks;
        this.session = session;
        this.extra = extra;
    }
}
