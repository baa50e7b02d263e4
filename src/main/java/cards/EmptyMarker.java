/*
 * Has no members of its own; ProviderFactory kind 2 creates a new one on each call.
 */
package cards;

public final class EmptyMarker implements d3.j {
}
