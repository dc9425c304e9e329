// Stand-in for the EJS runtime's ControlButton: a button that runs its action when clicked.
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent _event) { clicked(); }
    });
  }

  public Object getObject() { return button; }

  protected void clicked() { fire("action"); }

  /** An image on the class path */
  static protected Icon toIcon(Object _path) {
    URL url = ControlButton.class.getResource(_path.toString());
    return (url == null) ? null : new ImageIcon(url);
  }

  /**
   * Only text, image and enabled are read here; other properties of the EJS button, such as its
   * tooltip or font, are ignored in this stub.
   */
  protected void applyProperty(String _property, Object _value) {
    if ("text".equals(_property)) button.setText(_value.toString());
    else if ("image".equals(_property)) button.setIcon(toIcon(_value));
    else if ("enabled".equals(_property)) button.setEnabled(toBoolean(_value));
  }
}
