-- The app's book database. DatabaseManager runs each statement once, when the database is made.
-- Every statement ends with a semicolon at the end of a line.

-- The Quran: one row per aya; page_aya is the mushaf page the aya is on.
CREATE TABLE quran (sura_num INTEGER, sura TEXT, aya TEXT, aya_num INTEGER, search_aya TEXT, page_aya INTEGER);
CREATE TABLE quran_index (sura TEXT, num_ayat TEXT, sura_type TEXT);

-- Hadith, fiqh and library books.
CREATE TABLE albukhari (type TEXT, story TEXT);
CREATE TABLE fiqh_index (name TEXT);
CREATE TABLE fiqh (type TEXT, title TEXT, story TEXT);
CREATE TABLE library (type TEXT, title TEXT, story TEXT);
