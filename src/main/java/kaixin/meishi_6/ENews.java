package kaixin.meishi_6;

/**
 * A plain holder for a title and its content, with no validation.
 */
public class ENews {
	private String title1;
	private String content1;
	public String getTitle() {
		return title1;
	}
	public void setTitle(String title1) {
		this.title1 = title1;
	}
	public String getContent() {
		return content1;
	}
	public void setContent(String content1) {
		this.content1 = content1;
	}

}
