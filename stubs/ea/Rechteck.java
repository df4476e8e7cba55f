//Stand-in fuer Engine Alpha 3, nicht die echte Engine: ein Rechteck mit Position und Groesse.
package ea;

public class Rechteck extends Raum{

	private float breite, hoehe;

	public Rechteck(float x, float y, float breite, float hoehe){
		positionSetzen(x, y);
		this.breite = breite;
		this.hoehe = hoehe;
	}

	public void breiteSetzen(float breite){
		this.breite = breite;
	}

	public void hoeheSetzen(float hoehe){
		this.hoehe = hoehe;
	}

	public float getBreite(){
		return breite;
	}

	public float getHoehe(){
		return hoehe;
	}
}
