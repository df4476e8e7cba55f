//Stand-in fuer Engine Alpha 3, nicht die echte Engine: ruft angemeldete Ticker regelmaessig auf.
package ea;

import javax.swing.Timer;

public class Manager{

	//tick() alle ms Millisekunden, auf dem Thread, der auch zeichnet
	public void anmelden(Ticker t, int ms){
		new Timer(ms, e -> t.tick()).start();
	}
}
