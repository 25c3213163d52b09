/*
 * Draws one selectable list entry: an icon followed by text wrapped to the display width, with
 * rounded borders and background colours taken from configuration. The constructor loads the font
 * and icons, sets the width and then calls wrapText, which strips markup, fills the line list and
 * returns the height reported by getSize. paintText draws the down icon while focused and the up
 * icon otherwise. A pointer press or the fire key finds this entry's index in its parent container
 * and hands it to openItem, which acts on the browser according to ContentBrowser.state. Input
 * that arrives within 800 ms of ContentBrowser.lastUpdate is ignored.
 */
package valnovia.com;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import unnamed.UiBorder;
import unnamed.UiComponent;
import unnamed.UiContainer;
import unnamed.UiDimension;
import unnamed.UiDisplay;
import unnamed.UiFont;
import unnamed.UiGraphics;
import unnamed.UiImage;
import unnamed.UiResources;

final class SelectableTextItem extends UiComponent
{
    /**
     * Fixed by wrapText in the constructor and includes 10 pixels of padding.
     */
    private int height;
    private int width;
    private UiFont font;
    private UiImage upIcon;
    private UiImage downIcon;
    private UiImage currentIcon;
    private Vector lines;
    private final ListScreen parent;

    public SelectableTextItem(ListScreen parent, String text)
    {
        this.parent = parent;

        height = 0;
        width = 0;
        upIcon = null;
        downIcon = null;
        currentIcon = null;

        lines = new Vector();

        try
        {
            upIcon = UiImage.createImage("/images/uicon.png");
            downIcon = UiImage.createImage("/images/sicon.png");
            if (AppConfig.getValue("multilingual").equals("true"))
                font = UiFont.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            else
                font = UiResources.open("/Theme.res").getFont("RecordText");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Must be set before wrapText, which breaks lines once the running width exceeds width -
        // 5.
        width = UiDisplay.getInstance().getDisplayWidth();

        height = wrapText(text);

        // The configuration stores colours as decimal integers.
        int selectedColor = Integer.parseInt(AppConfig.getValue("selectedColor"));
        int unselectedColor = Integer.parseInt(AppConfig.getValue("unselectedColor"));

        getSelectedStyle().setBorder(UiBorder.createRoundBorder(10, 10, 0));
        getUnselectedStyle().setBorder(UiBorder.createRoundBorder(10, 10, 0));
        getSelectedStyle().setBgColor(selectedColor);
        getUnselectedStyle().setBgColor(unselectedColor);
    }

    public final UiDimension getSize()
    {   
        return new UiDimension(width, height);
    }

    public final void paintText(UiGraphics graphics)
    {
        if (hasFocus()) {
            currentIcon = downIcon;
        }
        else {
            currentIcon = upIcon;
        }
        graphics.setColor(0);

        int top = getY();
        int x = 5;

        int y = top + 5;
        graphics.setFont(font);
        int lineIndex = 0;

        while (lineIndex < lines.size())
        {
            // The icon is drawn only in front of the first line
            if (lineIndex == 0) {
                // The icon sits a quarter of a line's height below the text top, less 2; with a
                // 16-pixel font it is drawn at y + 2.
                graphics.drawImage(currentIcon, 5, y + font.getHeight() / 4 - 2);
                // The first line's text starts after the icon plus a 4-pixel gap, measured with
                // the down icon's width for both icons.
                x = 5 + (downIcon.getWidth() + 4);
            }
            graphics.drawString(lines.elementAt(lineIndex).toString(), x, y);

            y += font.getHeight();
            x = 5;
            lineIndex++;
        }
    }

    public final void pointerPressed(int x, int y)
    {  
        // Swallow input that follows the previous event too closely
        if (System.currentTimeMillis() - ContentBrowser.lastUpdate < 800)
        {
            ContentBrowser.lastUpdate = System.currentTimeMillis();
            return;
        }
        UiContainer container = getParentContainer();
        openItem(container.getComponentIndex(container.getComponentAt(x, y)));
    }

    public final void keyPressed(int keyCode)
    {
        // Swallow input that follows the previous event too closely
        if (System.currentTimeMillis() - ContentBrowser.lastUpdate < 800)
        {
            ContentBrowser.lastUpdate = System.currentTimeMillis();
            return;
        }

        if (UiDisplay.getInstance().getGameAction(keyCode) == Canvas.FIRE)
        {
            UiContainer container = getParentContainer();
            // Uses this entry's own absolute position, so the index found is this entry's place in
            // the container.
            openItem(container.getComponentIndex(container.getComponentAt(getAbsoluteX(), getAbsoluteY())));
        }
    }

    private void openItem(int index)
    {
        parent.browser.loaded = false;
        parent.browser.centerForm();      

        // States 0 and 2 append the current id to browser.items before the switcher thread starts;
        // state 1 replaces the current id with the link at the selected index and reloads; any
        // other state only clears loaded and recentres.
        if ((ContentBrowser.state == 0) || (ContentBrowser.state == 2))
        {
            parent.browser.selectedIndex = index;
            parent.browser.updateSelection();
            parent.browser.items.addElement(ContentBrowser.currentId);
            new ListScreenSwitcher(this).start();
        }
        else if (ContentBrowser.state == 1)
        {
            parent.browser.selectedIndex = index;
            ContentBrowser.currentId = parent.browser.links[index];
            new ReloadThread(this).start();
        }
    }

    // Strips the markup tags and breaks the text into lines that fit the width;
    // returns the height needed for all lines
    private int wrapText(String text)
    {
        int lastSpace = 0;
        // The trailing space ensures the last word is followed by a space, like every other word.
        StringBuffer buffer = new StringBuffer(text);
        buffer.append(" ");

        // The first line reserves room for the icon, so it wraps sooner than later lines, which
        // start at 5.
        int lineWidth = downIcon.getWidth() + 5;
        int lineStart = 0;
        // 1 while no space has been seen on the current line; 0 once lastSpace marks a possible
        // break point.
        int noSpace = 1;
        getStyle().setFont(font);

        int totalHeight = 0;
        for (int pos = 0; pos < buffer.length(); pos++)
        {
            if (buffer.charAt(pos) == '<')
            {
                // After the insert, pos holds the new space and no branch below matches; the pos--
                // and the loop's pos++ revisit it as a plain character, and the tag is handled on
                // the next step.
                if ((pos > 1) && (buffer.charAt(pos - 1) != ' ')) {
                    buffer.insert(pos, ' ');
                }
                if (buffer.toString().startsWith("<im>", pos))
                {
                    buffer.delete(pos, pos + 4);
                    // An image tag reserves an icon's width on the line but leaves no text.
                    lineWidth += downIcon.getWidth();
                }
                else if (buffer.toString().startsWith("<n>", pos))
                {
                    buffer.delete(pos, pos + 3);
                }
                else if (buffer.toString().startsWith("<i>", pos))
                {
                    buffer.delete(pos, pos + 3);
                }
                else if (buffer.toString().startsWith("<I>", pos))
                {
                    buffer.delete(pos, pos + 3);
                }
                else if (buffer.toString().startsWith("<br>", pos))
                {
                    buffer.delete(pos, pos + 4);
                    // Only resets the running width to 0; no stored line ends here.
                    lineWidth = 0;
                }
                else if (buffer.toString().startsWith("</", pos))
                {
                    // Removes four characters, which covers closing tags such as "</i>" or "</n>".
                    buffer.delete(pos, pos + 4);
                }
                else if (buffer.charAt(pos) == '<')
                {
                    // Not a tag: the sign stays in the text
                    lineWidth += font.charWidth('<');
                    // Together with the pos-- below and the loop's pos++, scanning resumes one
                    // past the '<'.
                    pos++;
                }
                // A deletion moves the next character into pos, so stepping back makes the loop
                // examine it.
                pos--;
            }
            else
            {
                char ch = buffer.charAt(pos);
                lineWidth += font.charWidth(ch);

                if (lineWidth > width - 5)
                {
                    // Break at the last space of the line if there was one
                    if (noSpace == 0) {
                        // Rewinds to the last space: with "ab cd" and the overflow on 'd', the
                        // line is "ab", and scanning resumes at 'c', whose width is counted again.
                        pos = lastSpace - 1;
                        noSpace = 1;
                    }
                    else {
                        // The stored line stops before the character preceding the overflowing
                        // one; that character starts the next stored line.
                        pos--;
                    }

                    totalHeight += font.getHeight();
                    // Lines after the first carry no icon, so they start with the 5-pixel margin
                    // only.
                    lineWidth = 5;
                    lines.addElement(buffer.toString().substring(lineStart, pos).trim());
                    lineStart = pos;
                }
                else if (buffer.charAt(pos) == ' ')
                {
                    noSpace = 0;
                    lastSpace = pos + 1;
                }
            }
        }
        lines.addElement(buffer.toString().substring(lineStart, buffer.length()).trim());

        // One font height per break, one for the last line, plus 10; three lines in a 16-pixel
        // font give 2*16 + 16 + 10 = 58.
        return totalHeight + font.getHeight() + 10;
    }

    static ListScreen getParent(SelectableTextItem item) {
        return item.parent; } 
}
