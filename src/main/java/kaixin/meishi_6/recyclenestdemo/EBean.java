/*
 * A serializable data model made of a message string plus a list of entries, where each entry has
 * a title and a list of options. Each option carries a text value and a selected flag. The
 * accessors getMessage, getDatas and setDatas read and write the fields message1 and datas1.
 */
package kaixin.meishi_6.recyclenestdemo;

import java.io.Serializable;
import java.util.List;

/**
 * The nested classes also implement Serializable, so an EBean can be serialized together with its
 * entries and options, provided the List implementations used are serializable too.
 */
public class EBean implements Serializable {

    private String message1;
    private List<DatasBean> datas1;

    public String getMessage() {
        return message1;
    }

    public void setMessage(String message) {
        this.message1 = message;
    }

    public List<DatasBean> getDatas() {
        return datas1;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas1 = datas;
    }

    public static class DatasBean implements Serializable{

        private String title;
        private List<Option> options;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Option> getOptions() {
            return options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public static class Option implements Serializable{

            private String datas1;
            /**
             * This is false until setSelect is called, so a freshly built option starts
             * unselected.
             */
            private boolean select;

            public String getDatas() {
                return datas1;
            }

            public void setDatas(String datas) {
                this.datas1 = datas;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
