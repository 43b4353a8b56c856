/*
 * Stand-in for the session object in the Dagger-built graph of unnamed/ProvidingFactory, whose
 * library is not part of this build. ProvidingFactory creates one per component.
 */
package unnamed;

public final class ComponentSession {
}
