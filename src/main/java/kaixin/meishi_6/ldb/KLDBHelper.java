package kaixin.meishi_6.ldb;

/**
 * The type of KLDocUtil's unused database field; the topic list it serves is fixed.
 */
public class KLDBHelper {
}
