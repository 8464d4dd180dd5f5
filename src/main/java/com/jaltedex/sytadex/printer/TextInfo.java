/*
 * Holds one print item's text and layout settings as plain mutable properties, with a no-argument
 * constructor and a getter and setter per field. Nothing here validates or derives a value, so a
 * new instance has null text, zero for each int setting and false for each style flag.
 */
package com.jaltedex.sytadex.printer;

/**
 * One piece of text to print, with its alignment, font size, width, column spacing and style.
 */
public class TextInfo {

    private String text;
    /**
     * Align, font size, width and column spacing are stored as raw ints, with no range or constant
     * set checked in this class.
     */
    private int align;
    private int fontSize;
    private int width;
    private int columnSpacing;
    private boolean bold;
    private boolean italic;
    private boolean reverseText;
    private boolean withUnderline;

    public TextInfo() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(int columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isReverseText() {
        return reverseText;
    }

    public void setReverseText(boolean reverseText) {
        this.reverseText = reverseText;
    }

    public boolean isWithUnderline() {
        return withUnderline;
    }

    public void setWithUnderline(boolean withUnderline) {
        this.withUnderline = withUnderline;
    }
}
