/* Stand-in for the LayaAir engine's runtime proxy type: demo.RuntimeProxy implements it; no member is called. */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
