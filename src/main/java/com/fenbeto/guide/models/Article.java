package com.fenbeto.guide.models;

import java.util.List;

/**
 * One article of the articles response; Gson fills title and image from the JSON keys of the same
 * names. The static list holds the articles of the last load.
 */
public class Article {
    private static List<Article> articles;

    private String title;
    private String image;

    public static List<Article> getArticles() {
        return articles;
    }

    public static void setArticles(List<Article> articles) {
        Article.articles = articles;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
