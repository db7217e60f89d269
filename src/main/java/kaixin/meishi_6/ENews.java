/*
 * Plain holder for a title and a content string, both null until they are set.
 */
package kaixin.meishi_6;

public class ENews {
	private String title;
	private String content;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

}
