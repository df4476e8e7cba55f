//Stand-in fuer Engine Alpha 3, nicht die echte Engine: Basis von allem, was gezeichnet wird.
package ea;

import java.awt.Graphics2D;

public abstract class Raum{

	private float x, y;

	public void positionSetzen(float x, float y){
		this.x = x;
		this.y = y;
	}

	public int positionX(){
		return (int) x;
	}

	public int positionY(){
		return (int) y;
	}

	public float getX(){
		return x;
	}

	public float getY(){
		return y;
	}

	public void setX(float x){
		this.x = x;
	}

	public void setY(float y){
		this.y = y;
	}

	//Zeichnet sich um (dx, dy) verschoben
	void zeichnen(Graphics2D g, int dx, int dy){
	}
}
