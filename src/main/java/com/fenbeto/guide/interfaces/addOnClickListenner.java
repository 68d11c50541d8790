/*
 * Receives the Article of the row tapped in ArticlesAdapter.
 */
package com.fenbeto.guide.interfaces;

import com.fenbeto.guide.models.Article;

public interface addOnClickListenner {
    void onClick(Article article);
}
