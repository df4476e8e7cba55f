//Stand-in fuer Engine Alpha 3, nicht die echte Engine: ein Fenster, das die wurzel zeichnet und Tasten meldet.
package ea;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public abstract class Game{

	protected Knoten wurzel = new Knoten();
	private boolean[] gedrueckt = new boolean[31];

	public Game(int breite, int hoehe){
		JPanel flaeche = new JPanel(){
			@Override
			protected void paintComponent(Graphics g){
				super.paintComponent(g);
				wurzel.zeichnen((Graphics2D) g, 0, 0);
			}
		};
		flaeche.setPreferredSize(new Dimension(breite, hoehe));
		flaeche.setFocusable(true);
		flaeche.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e){
				int code = code(e.getKeyCode());
				if(code >= 0){
					gedrueckt[code] = true;
					tasteReagieren(code);
				}
			}

			@Override
			public void keyReleased(KeyEvent e){
				int code = code(e.getKeyCode());
				if(code >= 0){
					gedrueckt[code] = false;
				}
			}
		});

		JFrame fenster = new JFrame();
		fenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fenster.setResizable(false);
		fenster.setContentPane(flaeche);
		fenster.pack();
		fenster.setVisible(true);
		flaeche.requestFocusInWindow();
		new Timer(20, e -> flaeche.repaint()).start();
	}

	//Engine-Alpha-Codes: A-Z sind 0-25, die Leertaste ist 30
	private static int code(int taste){
		if(taste >= KeyEvent.VK_A && taste <= KeyEvent.VK_Z){
			return taste - KeyEvent.VK_A;
		}
		return taste == KeyEvent.VK_SPACE ? 30 : -1;
	}

	public abstract void tasteReagieren(int code);

	public boolean tasteGedrueckt(int code){
		return gedrueckt[code];
	}
}
