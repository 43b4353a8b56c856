/*
 * Stand-in for the session object, an internal type of the obfuscated SDK code (a Dagger-built graph) that
 * unnamed/ProvidingFactory was taken from; its real name is lost. ProvidingFactory creates one per component.
 */
package unnamed;

public final class ComponentSession {
}
