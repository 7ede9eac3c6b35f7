/*
 * Pairs a news item id with a count stored in the field v, which getViews and setViews read and
 * write; the no-argument constructor leaves both at zero.
 */
package com.Zaltalin.TgApp.Custom;

import java.io.Serializable;


public class ItemsNoticias implements Serializable {

    public int id;
    public int v;

        public ItemsNoticias() {

        }

        public ItemsNoticias(int id, int views) {

            this.id = id;
            this.v = views;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getViews() {
            return this.v;
        }

        public void setViews(int views) {
            this.v = views;
        }
    }
