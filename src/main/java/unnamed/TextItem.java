/*
 * Base screen item holding a caption, its bounds, a line height, a colour and a font, all public
 * for subclasses to read while painting. setBounds fixes the position and size; paint does nothing
 * here.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextItem {
    public String caption;  // 文本内容
    public int left;  // 左边距
    public int top;  // 顶边距
    public int width;  // 宽度
    public int height;  // 高度

    // 行高，与具体的绘制相关，只对具体的文本绘制有用，一般指绘制一行
    // 文本所占的高度，大于字体的高度，以保证相邻两行文字之间的空格
    public int lineHeight;  
    public int color;  // 颜色
    public Font font;  // 字体

    public TextItem(String caption) {
		left = 0;
		top = 0;
		width = 0;
		height = 0;
		// Defaults to the default font's height; subclasses may set a larger value for line
		// spacing.
		lineHeight = Font.getDefaultFont().getHeight();
		color = 0;
		font = Font.getDefaultFont();

		this.caption = caption;
    }

    // 设置控件的尺寸
    public final void setBounds(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
    }

    // 将lineHeight字段设置为行高，并将其保存在int型返回
    public final int setLineHeight(int lineHeight) {
    	this.lineHeight = lineHeight;
    	return lineHeight;
	}

    // 各个TextItem的子类分别重载该方法来实现paint，参提它们的实现
    public void paint(Graphics g) {
    }
}
