/*
 * Stand-in for the holder of the SDK's shared service, an internal type of the obfuscated SDK code (a Dagger-built graph) that
 * unnamed/ProvidingFactory was taken from; its real name is lost. It is set once the SDK has started.
 */
package unnamed;

public final class SharedInstances {
    public static SharedService instance;
}
