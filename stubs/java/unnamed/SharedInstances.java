/*
 * Stand-in for the holder of the shared service in the Dagger-built graph of
 * unnamed/ProvidingFactory, whose library is not part of this build. It is set once the SDK has
 * started.
 */
package unnamed;

public final class SharedInstances {
    public static SharedService instance;
}
