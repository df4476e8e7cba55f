//Stand-in fuer Engine Alpha 3, nicht die echte Engine: eine Figur mit benannten Zustaenden.
package ea;

import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

public class ActionFigur extends Raum{

	private Map<String, Figur> zustaende = new HashMap<>();
	private String zustand;

	public ActionFigur(Figur figur, String zustand){
		neuerZustand(figur, zustand);
		zustandSetzen(zustand);
	}

	public void neuerZustand(Figur figur, String name){
		zustaende.put(name, figur);
	}

	//Ein neuer Zustand beginnt bei seinem ersten Bild
	public void zustandSetzen(String name){
		if(!name.equals(zustand)){
			zustand = name;
			aktuelleFigur().neuStarten();
		}
	}

	public String aktuellesVerhalten(){
		return zustand;
	}

	public Figur aktuelleFigur(){
		return zustaende.get(zustand);
	}

	@Override
	void zeichnen(Graphics2D g, int dx, int dy){
		aktuelleFigur().zeichnen(g, dx + positionX(), dy + positionY());
	}
}
