/*
 * Stand-in for the factory interface (Dagger's Factory, whose real method is get()), an internal type of the obfuscated SDK code (a Dagger-built graph) that
 * unnamed/ProvidingFactory was taken from; its real name is lost. The component factory builds a new instance on each create().
 */
package unnamed;

public interface InstanceFactory {
    Object create();
}
