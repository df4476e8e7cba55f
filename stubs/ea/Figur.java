//Stand-in fuer Engine Alpha 3, nicht die echte Engine: eine Animation aus PixelFeldern, die mit der Zeit weiterlaeuft.
package ea;

import ea.internal.gra.PixelFeld;

import java.awt.Graphics2D;

public class Figur extends Raum{

	private PixelFeld[] animation;
	private int geschwindigkeit = 100;
	private long start = System.currentTimeMillis();

	public void animationSetzen(PixelFeld[] animation){
		this.animation = animation;
	}

	//Zeit pro Bild in Millisekunden
	public void animationsGeschwindigkeitSetzen(int ms){
		geschwindigkeit = ms;
	}

	public PixelFeld[] animation(){
		return animation;
	}

	public int aktuellesBild(){
		return (int) ((System.currentTimeMillis() - start) / geschwindigkeit % animation.length);
	}

	//Animation beim ersten Bild beginnen
	void neuStarten(){
		start = System.currentTimeMillis();
	}

	@Override
	void zeichnen(Graphics2D g, int dx, int dy){
		animation[aktuellesBild()].zeichnen(g, dx + positionX(), dy + positionY());
	}
}
