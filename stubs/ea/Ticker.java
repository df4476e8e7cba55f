//Stand-in fuer Engine Alpha 3, nicht die echte Engine.
package ea;

public interface Ticker{

	void tick();
}
