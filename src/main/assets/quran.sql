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

-- Sahih al-Bukhari: each row is one hadith under its book (type).
INSERT INTO albukhari (type, story) VALUES ('كتاب الإيمان', 'بني الإسلام على خمس: شهادة أن لا إله إلا الله وأن محمدا رسول الله، وإقام الصلاة، وإيتاء الزكاة، والحج، وصوم رمضان.');
INSERT INTO albukhari (type, story) VALUES ('كتاب الإيمان', 'الإيمان بضع وستون شعبة، والحياء شعبة من الإيمان.');
INSERT INTO albukhari (type, story) VALUES ('كتاب العلم', 'من يرد الله به خيرا يفقهه في الدين.');
INSERT INTO albukhari (type, story) VALUES ('كتاب العلم', 'بلغوا عني ولو آية.');

-- Fiqh: the books, then their titles and texts.
INSERT INTO fiqh_index (name) VALUES ('فقه الطهارة');
INSERT INTO fiqh_index (name) VALUES ('فقه الصلاة');
INSERT INTO fiqh (type, title, story) VALUES ('فقه الطهارة', 'فرائض الوضوء', 'فرائض الوضوء: غسل الوجه، وغسل اليدين إلى المرفقين، ومسح الرأس، وغسل الرجلين إلى الكعبين.');
INSERT INTO fiqh (type, title, story) VALUES ('فقه الطهارة', 'نواقض الوضوء', 'ينقض الوضوء ما خرج من السبيلين، والنوم المستغرق، وزوال العقل.');
INSERT INTO fiqh (type, title, story) VALUES ('فقه الصلاة', 'شروط الصلاة', 'من شروط الصلاة: الطهارة، ودخول الوقت، وستر العورة، واستقبال القبلة.');
INSERT INTO fiqh (type, title, story) VALUES ('فقه الصلاة', 'أركان الصلاة', 'من أركان الصلاة: القيام، وتكبيرة الإحرام، وقراءة الفاتحة، والركوع، والسجود.');

-- Library: the texts under their kind (type).
INSERT INTO library (type, title, story) VALUES ('السيرة النبوية', 'مولد النبي', 'ولد النبي صلى الله عليه وسلم بمكة عام الفيل.');
INSERT INTO library (type, title, story) VALUES ('السيرة النبوية', 'الهجرة إلى المدينة', 'هاجر النبي صلى الله عليه وسلم من مكة إلى المدينة مع أبي بكر الصديق.');
INSERT INTO library (type, title, story) VALUES ('الآداب', 'آداب الطعام', 'من آداب الطعام: التسمية، والأكل باليمين، والأكل مما يلي الآكل.');
INSERT INTO library (type, title, story) VALUES ('الآداب', 'آداب الطريق', 'من آداب الطريق: غض البصر، وكف الأذى، ورد السلام.');
