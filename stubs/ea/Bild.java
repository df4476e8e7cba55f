//Stand-in fuer Engine Alpha 3, nicht die echte Engine: zeichnet ein Bild.
package ea;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Bild extends Raum{

	private BufferedImage bild;

	public Bild(int x, int y, BufferedImage bild){
		positionSetzen(x, y);
		this.bild = bild;
	}

	@Override
	void zeichnen(Graphics2D g, int dx, int dy){
		g.drawImage(bild, dx + positionX(), dy + positionY(), null);
	}
}
